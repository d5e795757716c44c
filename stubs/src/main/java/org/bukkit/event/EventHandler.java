package org.bukkit.event;

import java.lang.annotation.*;

// Stand-in for the game API's handler mark.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
