/*
 * An interactive harness rather than a test. A JUnit method under Robolectric launches
 * MainActivity and reads one command a line from standard input. After each command it lets time
 * pass, prints any activities started and prints the semantics tree. show rebuilds actionable each
 * time, so the N in "tap N" or "type N" always refers to the 1-based numbers in the last listing
 * printed. shot draws every window into one PNG. main runs the class through JUnitCore and exits
 * with its outcome.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.text.AnnotatedString
import com.ixletec.tictactoe.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The device's part for a person (README, "Start"): runs MainActivity under Robolectric, reads one
 * action a line from standard input and prints the screen after each. Not a test: surefire's name
 * patterns leave it out, and `main` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {
    @get:Rule
    val rule = mainActivityRule()

    /**
     * Clickable and editable nodes from the last listing, in print order; element [1] sits at
     * index 0.
     */
    private var actionable = listOf<SemanticsNode>()

    @Test
    fun run() {
        // Lets the app start up and prints the first screen before asking for input.
        pass(STEP)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // The limit of 3 keeps the typed text whole: "type 2 Ann Bo" gives type, 2 and "Ann
            // Bo". End of input ends the loop.
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            // A failing command is reported and the loop goes on. A missing argument, a non-number
            // or an element number outside the list all land here.
            try {
                when (words[0]) {
                    "tap" -> act(words[1]) { it.config[SemanticsActions.OnClick].action?.invoke() }
                    "type" -> act(words[1]) {
                        // Without text the field is set to an empty string.
                        it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(words.getOrElse(2) { "" }))
                    }
                    "shot" -> shot(File(words[1]))
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> pass(words[1].toLong())
                    "quit" -> break
                    "" -> {}
                    else -> println("actions: tap N | type N TEXT | back | wait MS | shot FILE | quit")
                }
                // Runs after every command that does not quit, including an empty line and unknown
                // commands that printed the help line.
                pass(STEP)
                show()
            } catch (e: Exception) {
                println("! ${e.message}")
            }
        }
    }

    /** Runs [action] on element [number], unless it is disabled: a device ignores a tap on it. */
    private fun act(number: String, action: (SemanticsNode) -> Unit) {
        // "0" or a number past the last listing throws, and run reports it.
        val node = actionable[number.toInt() - 1]
        // Disabled nodes are listed but not acted on.
        if (SemanticsProperties.Disabled in node.config) println("[$number] is disabled: nothing happens")
        else rule.runOnUiThread { action(node) }
    }

    /**
     * Writes a PNG of every window on the screen, bottom first, a dialog's window with the dim it
     * puts behind it.
     */
    private fun shot(file: File) = rule.runOnUiThread {
        // The root view of every window. The first one is taken as the base, and its size sets the
        // size of the picture.
        val windows = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }
        val screen = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        val at = IntArray(2)
        windows.forEach { view ->
            val params = view.layoutParams as WindowManager.LayoutParams
            // The dim covers everything drawn so far, which is the windows below this one. Its
            // alpha comes from dimAmount: 0.6 gives 153.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // The window's offset on screen, so a dialog is drawn where it sits rather than at the
            // origin.
            view.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path}")
    }

    /** Prints each activity the app started since the last action: its action, and its data or shared text. */
    private fun started() {
        val app = shadowOf(rule.activity.application)
        while (true) {
            // Each call takes the next intent off the shadow's queue, so each started activity is
            // printed once.
            val intent = app.nextStartedActivity ?: break
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            // For a chooser the wrapped intent supplies the action and the link, and both actions
            // are printed.
            val shown = inner ?: intent
            val link = shown.dataString ?: shown.getStringExtra(Intent.EXTRA_TEXT)
            println("started: " + listOfNotNull(intent.action, inner?.action, link).joinToString(" "))
        }
    }

    private fun pass(ms: Long) = rule.pass(ms)

    private fun show() {
        val found = mutableListOf<SemanticsNode>()
        started()
        println("----")
        // After back leaves the app, nothing is walked.
        if (!rule.activity.isFinishing) {
            rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0, found) }
        } else {
            println("(the app has closed)")
        }
        // Replaced even when the app has closed, so a later tap finds an empty list and fails.
        actionable = found
    }

    private fun walk(node: SemanticsNode, depth: Int, found: MutableList<SemanticsNode>) {
        val config = node.config
        // A node's label joins its text, its editable text and its content descriptions.
        val words = (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        val field = SemanticsActions.SetText in config
        var line = words.joinToString(" | ")
        // Numbers are given in depth-first order as the nodes print, so they match the listing.
        if (field || SemanticsActions.OnClick in config) {
            found += node
            line = "[${found.size}] " + (if (field) "field: " else "") + line.ifEmpty { "(no label)" } +
                (if (SemanticsProperties.Disabled in config) " (disabled)" else "")
        }
        // Nodes with no label and no action print nothing, but their children still print,
        // indented one level deeper.
        if (line.isNotEmpty()) println("  ".repeat(depth) + line)
        node.children.forEach { walk(it, depth + 1, found) }
    }

    private companion object {
        /**
         * One second of app time after every command.
         */
        const val STEP = 1000L
    }
}

fun main() {
    // Runs the single run method as a JUnit test.
    val result = JUnitCore().run(AppDriver::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit status is 0 only when the run succeeded.
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
