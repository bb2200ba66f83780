// Stand-in for Play Core's ReviewInfo: the review-flow token the project's PlayReviewInfo fills.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
