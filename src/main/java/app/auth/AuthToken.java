/*
 * Wraps one token string as a value object whose equals, hashCode and toString derive only from
 * that string; a null token passes through the Objects helpers without failing.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {
    private String token;

    @Override
    public boolean equals(final Object other) {
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken that = (AuthToken) other;
        return Objects.equal(this.token, that.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    @NonNull
    public String toString() {
        return Objects.toStringHelper(this)
                .add("token", token)
                .toString();
    }

    public AuthToken(String token) {
        this.token = token;
    }
}
