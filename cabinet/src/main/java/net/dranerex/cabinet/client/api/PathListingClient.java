/*
 * Lists paths under a start path, bounded by depth or matched by regex, with paging.
 */
package net.dranerex.cabinet.client.api;

public interface PathListingClient
{
    PathListing listPaths(String path, int depth, Pageable pageable);

    PathListing listPaths(String path, String regex, Pageable pageable);
}
