// Stand-in for the Bukkit API: a merchant entity and its trades.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.MerchantRecipe;

public abstract class AbstractVillager extends LivingEntity {
    private List<MerchantRecipe> recipes = List.of();

    public AbstractVillager(String name, Location location) {
        super(name, location);
    }

    public List<MerchantRecipe> getRecipes() {
        return new ArrayList<>(recipes);
    }

    public void setRecipes(List<MerchantRecipe> recipes) {
        this.recipes = new ArrayList<>(recipes);
        // Prints each trade set, which Bukkit's setRecipes does not do.
        recipes.forEach(recipe -> System.out.println(getName() + " trade " + recipe));
    }
}
