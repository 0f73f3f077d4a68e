package post.screens

/** Which way the post list last scrolled; the pager shows its button while it goes up. */
enum class ScrollDirection { UP, DOWN }
