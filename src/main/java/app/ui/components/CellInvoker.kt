/*
 * Wraps one fixed set of Cell arguments as a function of Composer and Int, so Cell can be invoked
 * later with the stored values.
 */
package app.ui.components

import j0.Composer

class CellInvoker(
  private val index: Int,
  private val label: String,
  private val minWidth: Long,
  private val weight: Float,
  private val padding: Long,
  private val changed: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, _composer: Int) {
    // The Int passed to invoke is ignored; changed is sent with its lowest bit forced on.
    Cell(
        index = index, label = label, minWidth = minWidth, weight = weight,
        padding = padding, composer = composer, changed = changed or 1, defaultFlags = defaultFlags
    )
  }
}
