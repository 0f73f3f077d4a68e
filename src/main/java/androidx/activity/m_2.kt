package androidx.activity

import jp.nornevik.slo.common.models.Avatar

/** The overview's avatar before it loads (scrambled name in the first commit; not an androidx class). */
object m_2 {
    fun j(): Avatar = Avatar()
}
