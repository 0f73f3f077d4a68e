package app.chat

import app.model.SecretAccessRequest

class ProfilesListFlow(
    private val upstream: ek.g_2<kc.t_2>
) : ek.g_2<List<SecretAccessRequest>> {

    override suspend fun a(collector: ek.h<List<SecretAccessRequest>>) {
        upstream.a(ProfilesListCollector(collector))
    }

    // Parses all documents of the snapshot at once
    class ProfilesListCollector(
        private val collector: ek.h<List<SecretAccessRequest>>
    ) : ek.h<kc.t_2> {

        override suspend fun c(value: kc.t_2) {
            // Converts every document in one call and emits the list as is, with no empty-page
            // check.
            val profiles = value.h(SecretAccessRequest::class.java)
            collector.c(profiles)
        }
    }
}
