/*
 * Keeps settings in an insertion-ordered map: load merges parsed YAML into it, setProperty adds or
 * replaces keys, the typed getters return the default for missing or mistyped values, and save
 * writes a commented header followed by the entries.
 */
package qualevo.bin.org.jbls.mrchasez;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * One YAML file in the plugin's data folder.
 */
public class ConfigManager
{
	private File mFile;
	private Map<String, Object> mProperties = new LinkedHashMap<String, Object>();
	
	public ConfigManager(QualeVo Plugin, String FileName)
	{
		mFile = new File(Plugin.getDataFolder(), FileName);
	}
	
	public boolean load()
	{
		try (Reader reader = new FileReader(mFile))
		{
			Map<String, Object> data = new Yaml().load(reader);
			// An empty file parses to null, so nothing merges but load still returns true.
			if (data != null)
			{
				mProperties.putAll(data);
			}
			return true;
		} catch(IOException e)
		{
			// A missing file lands here too, and earlier properties stay as they were.
			return false;
		}
	}
	
	public void setProperty(String key, Object value)
	{
		mProperties.put(key, value);
	}
	
	public void save(String header) throws IOException
	{
		// The folder is created first because FileWriter fails when the parent directory is
		// absent.
		mFile.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(mFile))
		{
			for (String line : header.split("\r?\n"))
			{
				writer.write("# " + line + "\n");
			}
			for (Map.Entry<String, Object> entry : mProperties.entrySet())
			{
				writer.write(entry.getKey() + ": " + entry.getValue() + "\n");
			}
		}
	}
	
	public int getInt(String key, int def)
	{
		Object value = mProperties.get(key);
		// For example, 2.9 read from YAML gives 2, while a quoted "5" is a String and gives def.
		return value instanceof Number ? ((Number) value).intValue() : def;
	}
	
	public boolean getBoolean(String key, boolean def)
	{
		Object value = mProperties.get(key);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
