package app.profile.overview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The small top bar's colours under their older name (material3 now calls it topAppBarColors). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarDefaults.smallTopAppBarColors(containerColor: Color, titleContentColor: Color): TopAppBarColors =
    topAppBarColors(containerColor = containerColor, titleContentColor = titleContentColor)
