package app.platform.core.config;

/**
 * The API settings object the login screen holds; it carries no values of its own.
 */
public class ApiConfig {
}
