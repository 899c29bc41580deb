/*
 * Checks spawn and warp locations: setting them from a player's position, teleporting back to
 * them, the OWN texts, and the buttons of the setup inventory. Each test first sets its key in
 * utils.cfgloc to null, so a value left by an earlier run cannot make it pass.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WarpsTest extends PluginTest {

	static String where(String name) {
		return player(name).getLocation().toString();
	}

	@Test
	void setspawnThenSpawnBringsThePlayerBack() {
		utils.cfgloc.set("Spawn", null);
		// Yaw 90 and pitch 10 are given, so the check below proves spawn keeps the facing
		// direction as well as the position.
		run("join Alice op", "move Alice world 5 65 5 90 10");
		assertTrue(run("Alice /setspawn").contains("[Alice] " + Messages.SetSpawn_EN_Set));
		// An extra argument is refused with the error text.
		assertTrue(run("Alice /setspawn x").contains("[Alice] " + Messages.SetSpawn_EN_Error));
		run("move Alice world 100 64 100");
		assertTrue(run("Alice /spawn").contains("[Alice] " + Messages.Spawn_EN_Teleported));
		assertEquals("world 5.0 65.0 5.0 90.0 10.0", where("Alice"));
	}

	@Test
	void setwarpThenWarpBringsThePlayerBack() {
		utils.cfgloc.set("Home", null);
		run("join Alice op", "move Alice nether 3 40 3");
		assertTrue(run("Alice /setwarp Home").contains("[Alice] " + Messages.SetWarp_EN + "Home§7."));
		run("move Alice world 0 64 0");
		run("Alice /warp Home");
		assertEquals("nether 3.0 40.0 3.0 0.0 0.0", where("Alice"));
		// An unknown warp leaves the player where they were.
		run("Alice /warp Nowhere");
		assertEquals("nether 3.0 40.0 3.0 0.0 0.0", where("Alice"));
		assertTrue(utils.locfile.exists());
	}

	@Test
	void ownWarpTextsAreRead() {
		utils.cfgloc.set("X", null);
		run("join Alice op", "move Alice world 8 64 8");
		language("OWN");
		assertTrue(run("Alice /warp").contains("[Alice] " + Main.prefix + " §cUse /warp <Name>"));
		assertTrue(run("Alice /setwarp").contains("[Alice] " + Main.prefix + " §cUse /setwarp <Name>"));
		assertTrue(run("Alice /setwarp X").contains("[Alice] " + Main.prefix + " You have set the Warp §eX"));
		run("move Alice world 0 64 0");
		assertTrue(run("Alice /warp X").contains("[Alice] " + Main.prefix + " You are now at §eX"));
		assertEquals("world 8.0 64.0 8.0 0.0 0.0", where("Alice"));
	}

	@Test
	void setupButtonsWork() {
		utils.cfgloc.set("Spawn", null);
		run("join Alice op", "move Alice world 7 64 7");
		assertTrue(run("Alice /setup").contains("Alice opens \"§7Setup §8- §6GUI\" (27 slots): "));
		// Slot 0 holds a filler pane; the click is cancelled, so the item stays and its name can
		// still be read.
		assertTrue(run("click Alice 0").contains("cancelled: true"));
		assertEquals("§c ", player("Alice").getOpenInventory().getItem(0).getItemMeta().getDisplayName());
		// Slot 11 sets the spawn at Alice's position, x 7.
		assertTrue(run("click Alice 11").contains("[Alice] " + Messages.SetSpawn_EN_Set));
		assertEquals(7, utils.cfgloc.getDouble("Spawn.x"));
		// Each later button needs /setup opened again first; 15 answers with the soon text and 13
		// switches the language to DE.
		assertTrue(run("Alice /setup", "click Alice 15").contains("[Alice] " + Messages.Setup_EN_Soon));
		assertTrue(run("Alice /setup", "click Alice 13").contains("[Alice] " + Messages.Language_DE_Change));
		assertEquals("DE", plugin.getConfig().get("Settings.Language"));
	}
}
