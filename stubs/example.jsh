// The start: the stand-in server loads the built plugin jar.
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
var server = new Server(new File("plugins"));
server.load(new File("target").listFiles((dir, name) -> name.endsWith(".jar"))[0]);
