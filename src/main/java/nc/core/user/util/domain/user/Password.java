/*
 * Holds a new password and its confirmation as two separate strings, set once through the
 * constructor; nothing here compares them.
 */
package nc.core.user.util.domain.user;

public class Password {
    private String newPassword;
    private String confirmPassword;

    public Password(String newPassword, String confirmPassword) {
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    protected Password() {
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
