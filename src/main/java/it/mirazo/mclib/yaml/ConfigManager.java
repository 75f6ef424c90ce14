package it.mirazo.mclib.yaml;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@Deprecated
public class ConfigManager {

    /**
     * Gets a file and copies that file from the input stream
     * This is used to create a new config
     *
     * @param file         The path of the file to create
     * @param copyFromFile The input stream to copy the file from
     * @throws IOException If an error occurs
     */
    public void createConfig(File file, InputStream copyFromFile) throws IOException {
        // Without copy options this throws FileAlreadyExistsException when the target exists, and
        // fails when the parent directory is missing. The stream is not closed here, so the caller
        // still owns it.
        Files.copy(copyFromFile, file.toPath());
    }

    /**
     * Loads a config file
     *
     * @param file The file to load
     * @return A new Configuration from the file
     * @throws IOException If an error occurs
     */
    public Configuration loadConfig(File file) throws IOException {
        return ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
    }

    /**
     * Saves a config into a file
     *
     * @param configuration The configuration to save
     * @param file          The file where to save the configuration
     * @throws IOException If an error occurs
     */
    public void saveConfig(Configuration configuration, File file) throws IOException {
        ConfigurationProvider.getProvider(YamlConfiguration.class).save(configuration, file);
    }

    /**
     * Loads a config and copies it from the stream if it doesn't exist
     *
     * @param defaults The input stream of the default configuration to copy
     * @param file     The file where the configuration is saved
     * @return A new Configuration from the configuration file
     * @throws IOException If an error occurs
     */
    public Configuration autoloadConfig(InputStream defaults, File file) throws IOException {
        // An existing file is loaded as it is, and keys added to the defaults are not merged in.
        // The stream is read only when the file is absent.
        if (!file.exists()) {
            createConfig(file, defaults);
        }
        return loadConfig(file);

    }
}
