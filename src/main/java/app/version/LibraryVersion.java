/*
 * Value object pairing a library name with a version string; equals and hashCode both use the two
 * fields, and toString renders them as LibraryVersion{libraryName=..., version=...}.
 */
package app.version;

import app.strings.Strings;

public final class LibraryVersion
{
	public final String libraryName;
	public final String version;

	public LibraryVersion (String libraryName, String version)
	{
		this.libraryName = libraryName;
		if (version == null)
			throw new NullPointerException("Null version");
		this.version = version;
	}

	@Override
	public final boolean equals (Object o)
	{
		if (o == this)
			return true;
		if (o instanceof LibraryVersion)
		{
			LibraryVersion other = (LibraryVersion) o;
			String otherName = other.libraryName;
			if (this.libraryName.equals(otherName) && version.equals(other.version))
				return true;
		}
		return false;
	}

	@Override
	public final int hashCode ()
	{
		// 0xf4243 equals 1000003, the same multiplier, so the name hash is XORed and multiplied by
		// one prime before the version hash is XORed in.
		return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
	}

	@Override
	public final String toString ()
	{
		return Strings.appendToString(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
	}
}
