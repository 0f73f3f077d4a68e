/*
 * Returns the id of the request held inside a secret access item.
 */
package profile.secretaccess

import app.secretaccess.SecretAccessItem

object RequestIdSelector : (SecretAccessItem) -> String {

    override fun invoke(secretAccessItem: SecretAccessItem): String {
        return secretAccessItem.request.id
    }
}
