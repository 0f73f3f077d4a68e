/*
 * Makes mappers.UserMapper reachable as app.user.UserMapper under the same name.
 */
package app.user

typealias UserMapper = mappers.UserMapper
