/*
 * Each extension forwards its arguments unchanged to one LocationRepository method and returns
 * that method's result. GeoPoint is the Firestore type under a shorter name.
 */
package app.geocode

import android.location.Location
import app.chat.LocationRepository

// The location repository's members under the names the reverse-geocode steps call them by.
typealias GeoPoint = com.google.firebase.firestore.GeoPoint

/**
 * Suspends until getCurrentLocation returns; nothing is cached here.
 */
suspend fun LocationRepository.lastLocation(): Location = getCurrentLocation()
suspend fun LocationRepository.setLocality(userId: String, city: String) = saveCity(userId, city)
suspend fun LocationRepository.setAdminArea(userId: String, adminArea: String) = saveAdminArea(userId, adminArea)
suspend fun LocationRepository.setCountry(userId: String, country: String) = saveCountry(userId, country)
suspend fun LocationRepository.setCoordinates(userId: String, geoPoint: GeoPoint) = saveGeoPoint(userId, geoPoint)
suspend fun LocationRepository.setGeoHash(userId: String, geohash: String) = saveGeoHash(userId, geohash)
