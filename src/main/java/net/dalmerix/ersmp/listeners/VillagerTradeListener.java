/*
 * Makes villager trades effectively unlimited and stops them giving villager XP. When a villager
 * gains a trade, all its current recipes are reset and the new recipe gets the same settings. When
 * a world loads, every Villager in it is updated.
 */
package net.dalmerix.ersmp.listeners;

import java.util.List;

import org.bukkit.entity.AbstractVillager;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.MerchantRecipe;

public class VillagerTradeListener implements Listener {

    @EventHandler
    public void onVillagerAcquireTrade(VillagerAcquireTradeEvent event) {
        updateVillagerRecipes(event.getEntity());
        // The recipe being acquired gets the same limits directly on the event.
        event.getRecipe().setMaxUses(Integer.MAX_VALUE);
        event.getRecipe().setVillagerExperience(0);
    }

    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        // Only Villager entities are collected here, although the helper accepts any
        // AbstractVillager.
        event.getWorld().getEntitiesByClass(Villager.class).forEach(this::updateVillagerRecipes);
    }


    private void updateVillagerRecipes(AbstractVillager villager) {
        List<MerchantRecipe> recipes = villager.getRecipes();
        // Uses reset to 0 under an Integer.MAX_VALUE limit means a trade never locks in practice.
        recipes.forEach(recipe -> {
            recipe.setUses(0); // Reset the number of uses
            recipe.setMaxUses(Integer.MAX_VALUE); // Set max uses to a high number
            recipe.setVillagerExperience(0); // Disable XP gain
        });
        villager.setRecipes(recipes); // Apply the modified recipes back to the villager
    }
}
