/*
 * Lets package model use app.model.Swipe under the short name.
 */
package model

typealias Swipe = app.model.Swipe
