package app.ui

/**
 * Holds the session manager of the running app (AppManager.sessionHolder).
 */
class SessionHolder {
    private val sessionManager = SessionManager()

    fun currentManager(): SessionManager? {
        return sessionManager
    }
}
