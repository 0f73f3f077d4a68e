/*
 * Provides tree and composition helpers plus small conversions, and also serves as a Provider
 * whose default value comes from bb_2. collectSortedNodes walks x_2 nodes and flattens their
 * children into a list of k1_2 coordinators in sorted order, and findNode searches the same tree
 * depth-first. The only shared state is the static sort mode f_2.B, which collectSortedNodes sets
 * before each sort. formatMessage fills %s placeholders and tolerates arguments whose toString
 * throws. toBlockProto copies an app.model.Block into the app.data.Block message one field at a
 * time.
 */
package app.ui.support2

import a1.v0_2
import androidx.appcompat.widget.x0_2
import app.model.Block
import c9.bb_2
import d0.n_2
import j0.j_2
import q1.k1_2
import q1.t0_2
import q1.x_2
import s.o_2
import u1.f_2
import java.util.logging.Level
import java.util.logging.Logger

object LayoutUtils : Provider{
    override fun getDefaultValue(): Any {
        val host: ProviderHost = DefaultProviderHost.instance
        return bb_2.y.a().c()
    }

    @JvmStatic
    fun findNodeCoordinator(node: x_2): t0_2 {
        // Tries n_2.i(node) first and falls back to n_2.j(node), then reads .n()?.C from the
        // result. If either lookup or C is null, node.Y.b is returned instead.
        return (n_2.i(node) ?: n_2.j(node))?.n()?.C
            ?: node.Y.b
    }

    @JvmStatic
    fun collectSortedNodes(
        node: x_2,
        out: MutableList<k1_2>
    ): MutableList<k1_2> {
        // A node whose I() is false yields nothing. Its children are never visited, and children
        // whose I() is false are skipped as well.
        if (!node.I()) return out
        val nodesToSort = mutableListOf<f_2>()
        for (child in node.u()) {
            if (child.I()) {
                nodesToSort.add(f_2(node, child))
            }
        }
        // Sorting by stripes can fail; location order is the fallback.
        val sortedKeys = try {
            // f_2.B is static and decides how the f_2 keys compare, so it must be set before
            // sort() runs. After return it stays at whichever mode was set last.
            f_2.B = f_2.a_2.Stripe
            nodesToSort.toMutableList().apply { sort() }
        } catch (e: IllegalArgumentException) {
            f_2.B = f_2.a_2.Location
            nodesToSort.toMutableList().apply { sort() }
        }
        // A child that has a coordinator from n_2.j is added as is. A child without one is
        // replaced by its own sorted descendants, added in place, so the sort order is kept across
        // levels.
        for (i in sortedKeys.indices) {
            val child = sortedKeys[i].y
            val coordinator = n_2.j(child)
            if (coordinator != null) {
                out.add(coordinator)
            } else {
                collectSortedNodes(child, out)
            }
        }
        return out
    }

    @JvmStatic
    fun findNode(node: x_2, predicate: (x_2) -> Boolean): x_2? {
        // Pre-order search: the node is tested before its children, the first match in child order
        // wins, and null comes back only if nothing in the subtree matches.
        if (predicate.invoke(node)) return node
        val c = node.u()
        for (i in c.indices) {
            val result = findNode(c[i], predicate)
            if (result != null) {
                return result
            }
        }
        return null
    }

    // Returns the holder stored in the composition, creating it on first use.
    @JvmStatic
    fun rememberStateHolder(composer: j_2): ue.f_2 {
        var value: Any? = x0_2.a(composer, 1370041639, -3687241)
        // j_2.a_2.b marks an empty slot. Only then is a new ie.c_2 built and stored with
        // composer.H, so later passes read the same instance back.
        if (value === j_2.a_2.b) {
            value = ie.c_2()
            composer.H(value)
        }
        composer.L()
        val holder = value as ie.c_2
        composer.L()
        return holder
    }

    @JvmStatic
    fun createFloatLongPair(   value1: Float, value2: Long): o_2 {

        val longValue: v0_2 = v0_2(value2)
        val pair: o_2 =  o_2(value1, longValue)

        return pair

    }


    @JvmStatic
    fun formatMessage(template: String?, vararg args: Any?): String {
        // A null template becomes the text "null", so the method never fails on it.
        val tpl = template.toString()

        // Replace each argument in place by a safe string form.
        @Suppress("UNCHECKED_CAST")
        val safeArgs = args as Array<Any?>
        for (i in safeArgs.indices) {
            val arg = safeArgs[i]
            safeArgs[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // The fallback text is the class name and the hex identity hash. The failure
                    // is logged at WARNING, so one bad argument cannot make the whole message
                    // fail.
                    val raw =
                        "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                    val logger = Logger.getLogger("com.google.common.base.Strings")
                    logger.log(Level.WARNING, "Exception during lenientFormat for $raw", e)
                    "<$raw threw ${e.javaClass.name}>"
                }
            }
        }

        // Replace positional %s in order; append extra args at the end in [..] format.
        val sb = StringBuilder(tpl.length + safeArgs.size * 16)
        var templateStart = 0
        var argIndex = 0

        // Example: "x=%s y=%s" with (1, 2, 3) fills "x=1 y=2", and the 3 is left over, giving "x=1
        // y=2 [3]". With (1) the loop stops once the arguments run out, and the tail " y=%s" is
        // copied unchanged.
        while (argIndex < safeArgs.size) {
            val placeholderStart = tpl.indexOf("%s", templateStart)
            if (placeholderStart == -1) break

            sb.append(tpl, templateStart, placeholderStart)
            sb.append(safeArgs[argIndex])
            // Skips the two characters of "%s", so the next search starts after this placeholder.
            templateStart = placeholderStart + 2
            argIndex++
        }

        // Tail of the template after the last replaced placeholder.
        sb.append(tpl, templateStart, tpl.length)

        // If there are leftover args, append them as " [a, b, c]".
        if (argIndex < safeArgs.size) {
            sb.append(" [")
            sb.append(safeArgs[argIndex])
            for (i in argIndex + 1 until safeArgs.size) {
                sb.append(", ")
                sb.append(safeArgs[i])
            }
            sb.append(']')
        }

        return sb.toString()
    }









    @JvmStatic
    fun Block.toBlockProto(): app.data.Block {
        // Every field write is preceded by builder.l() and targets builder.y. A new field must
        // keep that same pairing. createdAt is stored as its time value.
        val builder: com.google.protobuf.GeneratedMessageLite.a_2 = app.data.Block.newBuilder()
        val id = this.id
        builder.l()
        app.data.Block.setId(builder.y as app.data.Block, id)
        val blockee = this.blockee
        builder.l()
        app.data.Block.setBlockee(builder.y as app.data.Block, blockee)
        val blocker = this.blocker
        builder.l()
        app.data.Block.setBlocker(builder.y as app.data.Block, blocker)
        val createdAt = this.createdAt.time
        builder.l()
        app.data.Block.setCreatedAt(builder.y as app.data.Block, createdAt)
        return builder.h() as app.data.Block
    }

    @JvmStatic
    fun isSameClass(a: Any, b: Any): Boolean {
        // Compares exact runtime classes, so a subclass instance and a superclass instance give
        // false.
        return a.javaClass == b.javaClass
    }


    @JvmStatic
    fun String?.isNullOrEmpty(): Boolean {
        val marker = va.d_2.a
        // Whitespace-only strings are not empty and give false.
        return this == null || this.isEmpty()
    }

    // True when the byte is not a UTF-8 continuation byte.
    @JvmStatic
    fun Byte.isNotUtf8Trail(): Boolean {
        // Continuation bytes lie in 0x80..0xBF, which is -128..-65 as a signed byte.
        return this > -65
    }
}
