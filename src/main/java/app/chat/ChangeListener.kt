package app.chat

import auth.AuthStatus
import com.google.android.gms.tasks.OnSuccessListener

class ChangeListener(private val owner: dk.s_2<AuthStatus>) : OnSuccessListener<y7.b_2> {
    override fun onSuccess(t: y7.b_2) {
        // Each successful result is wrapped in AuthStatus.Success and passed to owner.x.
        owner.x(AuthStatus.Success(t))
    }
}
