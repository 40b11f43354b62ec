// Stand-in for the search SDK's response info (the search SDK is not served): what came with an
// answer.
package com.mapbox.search

class ResponseInfo
