/* Stand-in for the Bukkit API's Inventory (and PlayerInventory): numbered slots and a title. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The filled slots, such as "[0: DIAMOND, 4: PAPER "§7Language"]". */
	@Override
	public String toString() {
		List<String> filled = new ArrayList<>();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				filled.add(i + ": " + items[i]);
			}
		}
		return filled.toString();
	}
}
