package app.platform.core.config.event;

/**
 * Posted (sticky) when the app runs in audit mode.
 */
public class AuditModeEvent {
}
