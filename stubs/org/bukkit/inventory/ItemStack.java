/* Stand-in for the Bukkit API's ItemStack. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		// The damage argument is dropped, unlike Bukkit, which keeps it as durability.
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"";
		return (amount == 1 ? "" : amount + " ") + type + name;
	}
}
