/*
 * Empty final subclass of Logger2.Base that adds no members of its own.
 */
package app.core;

import app.logging.Logger2;

public final class AppHiltWrapper extends Logger2.Base {
}
