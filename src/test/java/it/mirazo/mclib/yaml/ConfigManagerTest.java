/*
 * Exercises ConfigManager against real files in a JUnit temporary folder: creating a file from a
 * stream without overwriting, loading nested sections and lists, a save-then-load round trip, and
 * autoload that writes defaults only when the file is absent.
 */
package it.mirazo.mclib.yaml;

import net.md_5.bungee.config.Configuration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

public class ConfigManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ConfigManager manager = new ConfigManager();

    private static InputStream yaml(String text) {
        // getBytes uses the platform default charset, but these texts are plain ASCII.
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void createCopiesStreamAndRefusesExistingFile() throws Exception {
        File file = new File(folder.getRoot(), "config.yml");
        manager.createConfig(file, yaml("a: 1\n"));
        assertEquals("a: 1\n", Files.readString(file.toPath()));
        assertThrows(FileAlreadyExistsException.class, () -> manager.createConfig(file, yaml("a: 2\n")));
        // Rechecking the contents proves the refused call left the first file untouched.
        assertEquals("a: 1\n", Files.readString(file.toPath()));
    }

    @Test
    public void loadReadsSectionsListsAndNumbers() throws Exception {
        File file = folder.newFile("config.yml");
        Files.writeString(file.toPath(), "db:\n  port: 5432\nnames:\n- x\n- y\n");
        Configuration config = manager.loadConfig(file);
        assertEquals(5432, config.getSection("db").getInt("port"));
        assertEquals(Arrays.asList("x", "y"), config.getStringList("names"));
    }

    @Test
    public void saveWritesWhatLoadReadsBack() throws Exception {
        File file = new File(folder.getRoot(), "config.yml");
        Configuration config = new Configuration();
        // The dotted key is a path, so reading it back by the same path checks that nesting
        // survives saving.
        config.set("server.name", "lobby");
        manager.saveConfig(config, file);
        assertEquals("lobby", manager.loadConfig(file).getString("server.name"));
    }

    @Test
    public void autoloadCreatesAbsentFileAndKeepsExistingOne() throws Exception {
        File file = new File(folder.getRoot(), "config.yml");
        assertEquals(1, manager.autoloadConfig(yaml("a: 1\n"), file).getInt("a"));
        // These defaults change a and add b, so a staying 1 with no b shows the existing file was
        // loaded and not merged with defaults.
        Configuration kept = manager.autoloadConfig(yaml("a: 2\nb: 3\n"), file);
        assertEquals(1, kept.getInt("a"));
        assertFalse(kept.contains("b"));
    }
}
