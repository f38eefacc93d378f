/*
 * Immutable result of a token request, made of the token string, its expiry timestamp and a
 * ResponseCode. equals and hashCode cover all three fields and treat null fields as equal to each
 * other, so two results with the same values compare equal and hash the same.
 */
package auth;

import app.ui.ResultBuilder;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final ResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Returns a ResultBuilder with the expiry preset to 0, so a result built without setting it
     * carries 0.
     */
    public static ResultBuilder newBuilder() {
        ResultBuilder builder = new ResultBuilder(29);
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            // A null token equals only another null token, and responseCode follows the same rule.
            return (token == null ? other.token == null : token.equals(other.token))
                    && tokenExpirationTimestamp == other.tokenExpirationTimestamp
                    && (responseCode == null ? other.responseCode == null : responseCode.equals(other.responseCode));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, so
        // field order affects the hash.
        int h = 1000003;
        h ^= token == null ? 0 : token.hashCode();
        h *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XORing its halves; for (1L << 32) | 5 the
        // result is 1 ^ 5 = 4.
        h ^= (int) (tokenExpirationTimestamp >>> 32 ^ tokenExpirationTimestamp);
        h *= 1000003;
        h ^= responseCode == null ? 0 : responseCode.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
                + ", responseCode=" + responseCode + "}";
    }
}
