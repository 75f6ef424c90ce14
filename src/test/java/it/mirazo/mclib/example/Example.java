/*
 * Command-line demo: autoloads the config at args[1] from the defaults file in args[0], sets key
 * args[2] to args[3], and saves it.
 */
package it.mirazo.mclib.example;

import it.mirazo.mclib.yaml.ConfigManager;
import net.md_5.bungee.config.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Example {

    public static void main(String[] args) throws Exception {
        ConfigManager manager = new ConfigManager();
        File file = new File(args[1]);
        Configuration config;
        try (InputStream defaults = new FileInputStream(args[0])) {
            config = manager.autoloadConfig(defaults, file);
        }
        config.set(args[2], args[3]);
        manager.saveConfig(config, file);
        // Printing from a fresh load of the file, not from config, shows what was actually
        // persisted.
        System.out.println(args[2] + ": " + manager.loadConfig(file).get(args[2]));
    }
}
