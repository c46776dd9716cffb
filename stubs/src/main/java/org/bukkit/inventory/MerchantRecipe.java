// Stand-in for the Bukkit API: a villager's trade and its limits.
package org.bukkit.inventory;

public class MerchantRecipe {
    private int uses;
    private int maxUses;
    private int villagerExperience;

    /**
     * Takes no result item or ingredients, unlike Bukkit, whose constructors need a result.
     */
    public MerchantRecipe(int uses, int maxUses, int villagerExperience) {
        this.uses = uses;
        this.maxUses = maxUses;
        this.villagerExperience = villagerExperience;
    }

    public void setUses(int uses) {
        this.uses = uses;
    }

    public void setMaxUses(int maxUses) {
        this.maxUses = maxUses;
    }

    public void setVillagerExperience(int villagerExperience) {
        this.villagerExperience = villagerExperience;
    }

    @Override
    public String toString() {
        return "uses " + uses + ", max uses " + maxUses + ", villager experience " + villagerExperience;
    }
}
