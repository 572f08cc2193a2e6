package app.core.common.net.event;

/**
 * Posted when the signed-in user may have changed; the profile page then shows it again.
 */
public class UserInfoRefreshEvent {
}
