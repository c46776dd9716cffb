// Stand-in for the Bukkit API: an entity with health and potion effects.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private double health = 20;
    private boolean dead;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() {
        return health;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Any value is taken, unlike Bukkit, which throws for health below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0 && !dead) {
            System.out.println(getName() + " died");
        }
        dead = health <= 0;
    }

    public void damage(double amount) {
        damage(amount, null);
    }

    public void damage(double amount, Entity source) {
        EntityDamageEvent event = new EntityDamageEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            System.out.println(getName() + " damage " + amount + " cancelled");
            return;
        }
        double left = Math.max(0, health - amount);
        System.out.println(getName() + " took " + amount + " damage, health " + left);
        setHealth(left);
    }

    /**
     * Only prints the effect; nothing is applied.
     */
    public void addPotionEffect(PotionEffect effect) {
        System.out.println(getName() + " gets " + effect);
    }
}
