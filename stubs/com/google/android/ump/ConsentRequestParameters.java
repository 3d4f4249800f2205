/* Stand-in for UMP's consent request parameters. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Drops the flag, which UMP's builder keeps.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
