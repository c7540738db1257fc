// Stand-in for the Bukkit API's Listener: a marker.
package org.bukkit.event;

public interface Listener {
}
