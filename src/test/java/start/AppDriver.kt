package start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.text.AnnotatedString
import com.ixletec.tictactoe.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device's part for a person (README, "Start"): runs MainActivity under Robolectric, reads one
 * action a line from standard input and prints the screen after each. Not a test: surefire's name
 * patterns leave it out, and `main` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppDriver {
    @get:Rule
    val rule = mainActivityRule()

    private var actionable = listOf<SemanticsNode>()

    @Test
    fun run() {
        pass(STEP)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            try {
                when (words[0]) {
                    "tap" -> rule.runOnUiThread { node(words[1]).config[SemanticsActions.OnClick].action?.invoke() }
                    "type" -> rule.runOnUiThread {
                        node(words[1]).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(words.getOrElse(2) { "" }))
                    }
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> pass(words[1].toLong())
                    "quit" -> break
                    "" -> {}
                    else -> println("actions: tap N | type N TEXT | back | wait MS | quit")
                }
                pass(STEP)
                show()
            } catch (e: Exception) {
                println("! ${e.message}")
            }
        }
    }

    private fun node(number: String) = actionable[number.toInt() - 1]

    private fun pass(ms: Long) = rule.pass(ms)

    private fun show() {
        val found = mutableListOf<SemanticsNode>()
        println("----")
        if (!rule.activity.isFinishing) {
            rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0, found) }
        } else {
            println("(the app has closed)")
        }
        actionable = found
    }

    private fun walk(node: SemanticsNode, depth: Int, found: MutableList<SemanticsNode>) {
        val config = node.config
        val words = (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        val field = SemanticsActions.SetText in config
        var line = words.joinToString(" | ")
        if (field || SemanticsActions.OnClick in config) {
            found += node
            line = "[${found.size}] " + (if (field) "field: " else "") + line.ifEmpty { "(no label)" } +
                (if (SemanticsProperties.Disabled in config) " (disabled)" else "")
        }
        if (line.isNotEmpty()) println("  ".repeat(depth) + line)
        node.children.forEach { walk(it, depth + 1, found) }
    }

    private companion object {
        const val STEP = 1000L
    }
}

fun main() {
    val result = JUnitCore().run(AppDriver::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
