package com.tormelix.essentials

import java.io.File
import java.nio.file.Files
import java.sql.DriverManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue

fun newServerDir(): File = Files.createTempDirectory("essentials").toFile()

/**
 * Starts the server as the README does, in [dir], types [lines] and returns what it printed once it stopped.
 * Two kinds of line are not typed: "await <line>" waits until the server printed that line, "wait <ms>" pauses.
 */
fun play(dir: File, vararg lines: String): List<String> {
    val java = File(System.getProperty("java.home"), "bin/java").path
    val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
        .directory(dir).redirectErrorStream(true).start()
    val output = CopyOnWriteArrayList<String>()
    val reader = thread { process.inputStream.bufferedReader().forEachLine { output.add(it) } }
    process.outputStream.bufferedWriter().use { input ->
        for (line in lines) {
            input.flush()
            when {
                line.startsWith("wait ") -> Thread.sleep(line.removePrefix("wait ").toLong())
                line.startsWith("await ") -> while (line.removePrefix("await ") !in output && process.isAlive) Thread.sleep(20)
                else -> input.write(line + "\n")
            }
        }
    }
    assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the server did not stop")
    reader.join()
    return output
}

fun play(vararg lines: String) = play(newServerDir(), *lines)

/** Writes config/essentials.yml in [dir]: the bundled one with [from] replaced by [to]. */
fun configure(dir: File, from: String, to: String) {
    File(dir, "config").mkdirs()
    File(dir, "config/essentials.yml").writeText(bundled("essentials.yml").replace(from, to))
}

fun bundled(name: String) = File("target/classes/$name").readText()

/** The first column of [sql] run on the SQLite database in [dir]. */
fun query(dir: File, sql: String): List<String> = DriverManager.getConnection("jdbc:sqlite:$dir/essentials").use { connection ->
    connection.createStatement().executeQuery(sql).use { rows -> generateSequence { if (rows.next()) rows.getString(1) else null }.toList() }
}

/** Asserts that [expected] were printed in this order, with any other lines between them. */
fun List<String>.shows(vararg expected: String) {
    var from = 0
    for (line in expected) {
        val at = subList(from, size).indexOf(line)
        assertTrue(at >= 0, "expected \"$line\" after line $from of:\n${joinToString("\n")}")
        from += at + 1
    }
}

fun List<String>.showsNo(line: String) = assertFalse(line in this, "did not expect \"$line\" in:\n${joinToString("\n")}")
