package common

import androidx.activity.ComponentActivity

/**
 * The activities' common base: a ComponentActivity, so setContent and result launchers work.
 */
open class BaseActivity : ComponentActivity()
