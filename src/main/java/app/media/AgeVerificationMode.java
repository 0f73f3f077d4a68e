/*
 * Selects whether verification checks age alone or age together with location.
 */
package app.media;

public enum AgeVerificationMode {
    AGE_ONLY,
    AGE_AND_LOCATION
}
