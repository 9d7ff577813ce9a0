/*
 * Downloads a GitHub repository's release list and turns each release into a ReleaseObject.
 * parseReleases calls getJSON for the raw JSON text, parses it as an array, and copies each
 * release's name, tag, body, prerelease flag and one chosen asset. Errors are printed rather than
 * thrown, so a parse failure yields an empty list.
 */
package com.mt.mclupdater.util;

import com.mt.mclupdater.ReleaseObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class GithubReleaseParser {
	
	public static ArrayList<ReleaseObject> parseReleases(String user, String repo) {
		ArrayList<ReleaseObject> releases;
		
		releases = new ArrayList<ReleaseObject>();
		
		String json = getJSON(user, repo);
		
		JSONParser parser = new JSONParser();
		
		try {
			JSONArray allReleases = (JSONArray) parser.parse(json);
			
			for(int i = 0; i<allReleases.size(); i++) {
				JSONObject release = (JSONObject)allReleases.get(i);
				
				String name = (String)release.get("name");
				String tagName = (String)release.get("tag_name");
				String desc = (String)release.get("body");
				Boolean prerelease = (Boolean)release.get("prerelease");
				
				// Stays empty when no asset matches, and the release is still added with empty URL
				// and asset name.
				String downloadURL = "";
				
				JSONArray assets = (JSONArray)release.get("assets");
				
				Iterator<?> iterator = assets.iterator();
				
				String finalAssetName = "";
				
				// For assets app.jar, bin.zip and notes.txt, the result is bin.zip and its
				// download URL.
				while(iterator.hasNext()) {
					
					JSONObject asset = (JSONObject)iterator.next();
					
					String assetName = (String)asset.get("name");
					
					// The last matching asset (bin.zip or a jar) wins
					if(assetName.equals("bin.zip") || assetName.contains(".jar")) {
						finalAssetName = assetName;
						downloadURL = (String)asset.get("browser_download_url");
					}
					
				}
				
				ReleaseObject releaseObject = new ReleaseObject();
				releaseObject.setName(name);
				releaseObject.setTagName(tagName);
				releaseObject.setDescription(desc);
				releaseObject.setFileURL(downloadURL);
				releaseObject.setAssetName(finalAssetName);
				releaseObject.setPrerelease(prerelease);
				
				releases.add(releaseObject);
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return releases;
		
	}
	
	private static String getJSON(String user, String repo) {
		// The github.api system property can replace the default API base; only one page of at
		// most 100 releases is requested.
		String url = String.format("%s/repos/%s/%s/releases?per_page=100", System.getProperty("github.api", "https://api.github.com"), user, repo);
		
		StringBuilder jsonBuilder = new StringBuilder();
		
		try(InputStream response = new URL(url).openStream()) {
			
			byte[] bytes = response.readAllBytes();
			
			// On IOException the builder stays empty, so an empty string is returned.
			jsonBuilder.append(new String(bytes, StandardCharsets.UTF_8));
			
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		return jsonBuilder.toString();
	}
	
}
