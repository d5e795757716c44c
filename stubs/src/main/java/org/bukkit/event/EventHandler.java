package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the game API's handler mark.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
