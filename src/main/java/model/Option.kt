/*
 * Lets package model use app.model.Option under the short name.
 */
package model

typealias Option = app.model.Option
