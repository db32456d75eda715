/*
 * End-to-end tests: play starts the server in a fresh temporary folder, feeds it console lines
 * such as "alice /bal" or "alice move 5 70 5 nether", and returns what it printed. shows then
 * requires the given lines in order, with other lines allowed between them. Tests that keep their
 * folder either inspect its files and SQLite database through bundled and query, or play twice in
 * it to check what survives a restart.
 */
package com.tormelix.essentials

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * One test a job: the server started as the README starts it, players typed in, what they see read back.
 */
class JobsTest {
    @Test
    fun `start copies the configs, creates the tables and the vault folder, and registers the commands`() {
        val dir = newServerDir()
        // A new player starts at 100.00, which the balance tests below use as their baseline.
        play(dir, "alice /bal").shows("[alice] Balance: 100.00")
        assertEquals(bundled("essentials.yml"), File(dir, "config/essentials.yml").readText())
        assertEquals(bundled("essentials_messages.yml"), File(dir, "config/essentials_messages.yml").readText())
        assertTrue(File(dir, "world/essentials_vaults").isDirectory)
        assertTrue(query(dir, "SELECT name FROM sqlite_master WHERE type = 'table'").containsAll(listOf("User", "Home", "Warp", "Vault")))
    }

    @Test
    fun `a joining player gets one user row and their stored nickname back, also after a restart`() {
        val dir = newServerDir()
        play(dir, "op alice", "alice /setbal alice 7", "alice /nick Ally")
        // The second run starts bob first, so his player list shows alice's nickname when she
        // joins. Quitting and rejoining shows it again, and the balance of 7 set in the first run
        // is kept.
        play(dir, "bob", "alice /bal", "alice quit", "alice").shows(
            "[bob] player list: alice shown as Ally", "[alice] Balance: 7.00", "[bob] player list: alice shown as Ally"
        )
        // One row each for alice and bob, though alice came back after the restart and again after
        // quitting.
        assertEquals(listOf("2"), query(dir, "SELECT COUNT(*) FROM User"))
    }

    @Test
    fun `tps shows each dimension and the total`() {
        play("alice /tps").shows(
            "[alice] minecraft:the_nether: 20.00", "[alice] minecraft:overworld: 20.00", "[alice] minecraft:the_end: 20.00",
            "[alice] -----", "[alice] Total: 20.00"
        )
    }

    @Test
    fun `fly toggles flight for oneself or another player`() {
        // The third call names bob, so both the message and the ability change go to bob, not
        // alice.
        play("op alice", "bob", "alice /fly", "alice /fly", "alice /fly bob").shows(
            "[alice] You can fly now.", "[alice] abilities: may fly true, flying false, invulnerable false",
            "[alice] You can no longer fly.", "[alice] abilities: may fly false, flying false, invulnerable false",
            "[bob] You can fly now.", "[bob] abilities: may fly true, flying false, invulnerable false"
        )
    }

    @Test
    fun `god toggles invulnerability`() {
        play("op alice", "bob", "alice /god bob", "alice /god bob").shows(
            "[bob] You are invulnerable now.", "[bob] abilities: may fly false, flying false, invulnerable true",
            "[bob] You are no longer invulnerable.", "[bob] abilities: may fly false, flying false, invulnerable false"
        )
    }

    @Test
    fun `clearchat sends 100 blank lines`() {
        assertEquals(100, play("alice /clearchat").count { it == "[alice]  " })
    }

    @Test
    fun `nick sets a nickname for everyone and nickname without one clears it`() {
        // A nickname may contain spaces; /nickname with no argument shows the plain name to others
        // again.
        play("bob", "alice /nick Ally B", "alice /nickname").shows(
            "[bob] player list: alice shown as Ally B", "[bob] player list: alice shown as alice"
        )
    }

    @Test
    fun `balance shows one's own balance or another player's`() {
        // /bal, /balance and /money are all checked. alice keeps 100.00 since only bob was set to
        // 12.
        play("op alice", "bob", "alice /setbal bob 12", "alice /bal", "alice /balance bob", "alice /money").shows(
            "[alice] Balance: 100.00", "[alice] Balance: 12.00", "[alice] Balance: 100.00"
        )
    }

    @Test
    fun `baltop and bal top list the richest first`() {
        val dir = newServerDir()
        // bob at 250, alice at the starting 100 and carol at 50 come out richest first, and
        // /baltop and /bal top print the same list.
        play(dir, "op alice", "bob", "carol", "alice /setbal bob 250", "alice /setbal carol 50", "alice /baltop", "alice /bal top").shows(
            "[alice] Richest players:", "[alice] bob: 250.00", "[alice] alice: 100.00", "[alice] carol: 50.00",
            "[alice] Richest players:", "[alice] bob: 250.00", "[alice] alice: 100.00", "[alice] carol: 50.00"
        )
        // bob has left the server's profile cache: the others are still listed
        File(dir, "usercache.txt").writeText(File(dir, "usercache.txt").readLines().filter { !it.endsWith(" bob") }.joinToString("\n"))
        play(dir, "alice /baltop").shows("[alice] Richest players:", "[alice] alice: 100.00", "[alice] carol: 50.00")
    }

    @Test
    fun `pay moves money and tells the payee`() {
        // alice ends with 100 - 30.25 = 69.75 and bob with 100 + 30.25 = 130.25.
        play("bob", "alice /pay bob 30.25", "alice /bal", "bob /bal").shows(
            "[alice] Sent 30.25 to bob.", "[bob] alice sent you 30.25.", "[alice] Balance: 69.75", "[bob] Balance: 130.25"
        )
    }

    @Test
    fun `adminpay adds to a balance`() {
        // 2.5 on top of 100 shows as 102.50, always with two decimals here.
        play("op alice", "bob", "alice /adminpay bob 2.5", "bob /bal").shows("[bob] Balance: 102.50")
    }

    @Test
    fun `setbalance sets a balance`() {
        play("op alice", "bob", "alice /setbalance bob 3", "bob /bal").shows("[bob] Balance: 3.00")
    }

    @Test
    fun `homes are set, listed, gone to and deleted`() {
        // Moving to the nether between /sethome and /home makes the teleport cross back to the
        // overworld home; the last /home fails once base is deleted.
        play(
            "alice /sethome base", "alice move 5 70 5 nether", "alice /home list", "alice /home base",
            "alice /delhome base", "alice /home base"
        ).shows(
            "[alice] Home base set.", "[alice] Your homes:", "[alice]  - <click: /home base> base",
            "[alice] teleported to 0.0 64.0 0.0 in minecraft:overworld", "[alice] Home base deleted.", "[alice] You have no home called base."
        )
    }

    @Test
    fun `rtp lands on land, not on water`() {
        // Both runs start at x = -1500, and every landing must have x >= 0 and y exactly 65 in the
        // overworld, which this test takes as land.
        val teleports = play("alice move -1500 64 0", "alice /rtp", "alice move -1500 64 0", "alice /rtp")
            .filter { it.startsWith("[alice] teleported to ") }
        assertEquals(2, teleports.size)
        for (teleport in teleports) {
            // Only the first two fields are read; z and the words after it are ignored except for
            // the endsWith check.
            val (x, y) = teleport.removePrefix("[alice] teleported to ").split(" ").map { it.toDoubleOrNull() }
            assertTrue(x!! >= 0 && y == 65.0 && teleport.endsWith("in minecraft:overworld"), teleport)
        }
    }

    @Test
    fun `back returns to where the last teleport started`() {
        // The first line is /home's own teleport, the second is /back returning to where /home
        // started in the nether.
        play("alice /sethome base", "alice move 5 70 5 nether", "alice /home base", "alice /back").shows(
            "[alice] teleported to 0.0 64.0 0.0 in minecraft:overworld", "[alice] teleported to 5.0 70.0 5.0 in minecraft:the_nether"
        )
    }

    @Test
    fun `spawn teleports to the overworld spawn`() {
        play("alice move 5 70 5 nether", "alice /spawn").shows("[alice] teleported to 0.0 64.0 0.0 in minecraft:overworld")
    }

    @Test
    fun `warps are set by ops, suggested, listed, gone to and deleted`() {
        // A warp called list can be set, yet bob's /warp list still lists, because the literal
        // wins. /warp set works for alice as op, and tab offers market for "m".
        play(
            "op alice", "alice /setwarp list", "alice move 5 70 5 nether", "alice /warp set market", "bob tab /warp m",
            "bob /warp market", "bob /warp list", "alice /delwarp market", "bob /warp list", "bob /warp market"
        ).shows(
            "[alice] Warp list set.", "[alice] Warp market set.", "[bob] tab: market",
            "[bob] teleported to 5.0 70.0 5.0 in minecraft:the_nether",
            "[bob] Warps:", "[bob]  - <click: /warp list> list", "[bob]  - <click: /warp market> market",
            "[alice] Warp market deleted.", "[bob] Warps:", "[bob]  - <click: /warp list> list",
            "[bob] There is no warp called market.", "Stopping server"
        )
    }

    @Test
    fun `tpa asks, and tpaccept brings the asker over`() {
        // bob lands on alice at 7 70 7, and /back then takes him to where that teleport started,
        // at 0 64 0.
        play("bob", "alice move 7 70 7", "bob /tpa alice", "alice /tpaccept", "bob /back").shows(
            "[bob] Teleport request sent to alice.", "[alice] <click: /tpaccept> bob wants to teleport to you. Click to accept.",
            "[bob] teleported to 7.0 70.0 7.0 in minecraft:overworld", "[bob] teleported to 0.0 64.0 0.0 in minecraft:overworld"
        )
    }

    @Test
    fun `vaults keep their items between openings and are listed and deleted`() {
        // Reopening stuff shows only the diamonds in slot 4, and the gold left on the cursor is
        // dropped when the vault closes.
        play(
            "alice /pv add stuff", "alice /pv add more", "alice /vault stuff", "alice put 4 diamond 5", "alice put 27 dirt 64",
            "alice close", "alice /pv more", "alice put 0 dirt 64", "alice put 27 dirt 0", "alice cursor gold 1", "alice close",
            "alice /pv stuff", "alice /pv list", "alice /pv delete stuff", "alice /pv stuff"
        ).shows(
            "[alice] Vault stuff created.", "[alice] opens container #1 minecraft:generic_9x3 titled Vault stuff",
            "[alice] container #1 holds", "[alice] container closed", "[alice] container #2 holds [27] 64 dirt",
            "[alice] drops 1 gold", "[alice] container #3 holds [4] 5 diamond",
            "[alice] Your vaults:", "[alice]  - <click: /pv stuff> stuff", "[alice] Vault stuff deleted.",
            "[alice] <click: /pv add stuff> That vault does not exist. Click here to create it."
        )
    }
}
