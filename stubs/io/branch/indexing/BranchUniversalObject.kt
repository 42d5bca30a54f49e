// Stand-in for Branch (io.branch.sdk.android): link service, content items. A holder for the
// content metadata attached to a logged BranchEvent.
package io.branch.indexing

import io.branch.referral.util.ContentMetadata

class BranchUniversalObject {
    val contentMetadata: ContentMetadata = ContentMetadata()
}
