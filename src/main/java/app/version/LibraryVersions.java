/*
 * Builds a space-separated name/version string from the given LibraryVersion set at construction;
 * describe then appends the versions currently held by a shared VersionStore. The store's versions
 * set is locked while it is copied, so writers synchronizing on the same set cannot change it
 * mid-copy.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions
{
	public final String description;
	public final VersionStore store;

	public LibraryVersions (Set<LibraryVersion> versions, VersionStore store)
	{
		this.description = joinVersions(versions);
		this.store = store;
	}

	/**
	 * For example, a set with a/1 and b/2 gives "a/1 b/2" in the set's iteration order; the space
	 * is written only when another element follows, so there is no trailing space, and an empty
	 * set gives an empty string.
	 */
	public static String joinVersions (Set<LibraryVersion> versions)
	{
		StringBuilder builder = new StringBuilder();
		Iterator<LibraryVersion> iter = versions.iterator();
		while (iter.hasNext())
		{
			LibraryVersion version = iter.next();
			builder.append(version.libraryName)
				.append('/')
				.append(version.version);
			if (iter.hasNext())
				builder.append(' ');
		}
		return builder.toString();
	}

	public final String describe ()
	{
		VersionStore store = this.store;
		Set<LibraryVersion> registered;
		// Snapshot the store's versions under its own lock
		synchronized ((HashSet) store.versions)
		{
			registered = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) store.versions));
		}
		// With an empty store the constructor-time text is returned alone, with no trailing space
		// added.
		if (registered.isEmpty())
			return this.description;
		Set<LibraryVersion> latest;
		synchronized ((HashSet) store.versions)
		{
			latest = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) store.versions));
		}
		return this.description + ' ' + joinVersions(latest);
	}
}
