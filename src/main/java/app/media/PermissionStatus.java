/*
 * Three permission outcomes kept apart: not granted, not available, and granted.
 */
package app.media;

public enum PermissionStatus {
    NOT_GRANTED,
    NOT_AVAILABLE,
    GRANTED
}
