/*
 * Two distance units, KM and MILE; callers pick one by constant.
 */
package app.media;

public enum DistanceUnit {
    KM,
    MILE
}
