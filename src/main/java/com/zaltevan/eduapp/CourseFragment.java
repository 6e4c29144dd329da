package com.zaltevan.eduapp;

/**
 * The course tab under the name eduapp's CourseFragment binding targets: the same screen as
 * fragment.CourseFragment, bound through that binding.
 */
public class CourseFragment extends com.zaltevan.fragment.CourseFragment {
}
