package ink.literate.scodok

/**
 * Represents a user's role level in the system.
 */
enum class UserStatus(val value: UByte) {
    /**
     * Levels rise by 10, leaving unused values between them.
     */
    UNKNOWN(0u),
    STUDENT(10u),
    STAFF(20u),
    ADMIN(30u),
    SUPER_ADMIN(40u);

    companion object
}
