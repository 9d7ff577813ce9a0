/*
 * Runs GithubReleaseParser.parseReleases against a local HTTP server bound to a free port and
 * points the parser at it through the github.api system property. It checks the fields read from
 * three stubbed releases and the empty result for an unknown repository. The property and server
 * are cleared in finally so a failed assertion leaks neither into other tests.
 */
package com.mt.mclupdater.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mt.mclupdater.ReleaseObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;

public class GithubReleaseParserTest {
	
	@Test
	public void parsesReleasesServedByTheStub() throws Exception {
		// Serves stubs/github as the API: the file at the request's path, or 404.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The request path is appended unchanged, so each API path maps to a file at the same
			// relative path under stubs/github.
			Path file = Paths.get("stubs/github" + exchange.getRequestURI().getPath());
			if(Files.isRegularFile(file)) {
				byte[] bytes = Files.readAllBytes(file);
				// The length is sent before the body is written; -1 in the other branch means no
				// body at all.
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		// The port is read back after start because the server was created with port 0 and bound
		// to whatever free port it was given.
		System.setProperty("github.api", "http://localhost:" + server.getAddress().getPort());
		try {
			ArrayList<ReleaseObject> releases = GithubReleaseParser.parseReleases("example", "tools");
			assertEquals(3, releases.size());
			
			ReleaseObject beta = releases.get(0);
			assertEquals("Tools 1.2 beta", beta.getName());
			assertEquals("v1.2-beta", beta.getTagName());
			assertEquals("Test build.", beta.getDescription());
			assertEquals(true, beta.getPrerelease());
			assertEquals("tools-1.2.jar", beta.getAssetName());
			
			// The last asset that is bin.zip or a jar wins over an earlier one and a later non-match.
			ReleaseObject both = releases.get(1);
			assertEquals(false, both.getPrerelease());
			assertEquals("tools-1.1.jar", both.getAssetName());
			assertEquals("https://github.com/example/tools/releases/download/v1.1/tools-1.1.jar", both.getFileURL());
			
			ReleaseObject none = releases.get(2);
			assertEquals("v1.0", none.getTagName());
			// With no bin.zip or jar asset, both fields are empty strings rather than null.
			assertEquals("", none.getAssetName());
			assertEquals("", none.getFileURL());
			
			// No stub exists for this repository, so the server answers 404 and the parser is
			// expected to return an empty list instead of throwing.
			assertTrue(GithubReleaseParser.parseReleases("example", "missing").isEmpty());
		} finally {
			System.clearProperty("github.api");
			server.stop(0);
		}
	}
	
}
