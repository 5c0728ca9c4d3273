-- melarossa.db, the asset database of the Java screens (util/DataBaseHelper copies it from assets).
-- tools/android_res.py builds it from this file into target/assets. Only the tables and columns the
-- code reads, a few plain rows each. Ranges: min/max of IMC and VitaFianchi are BMI values;
-- minimo/massimo of larn and proteine are ages in months, both bounds included.
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- BMI classes: min <= IMC < max. In Commento: #3/#4 the healthy weight range (MINIMO, MASSIMO in kg),
-- #1 kg to gain, #6 kg to lose, #2 = #3 + 1, #5 = #4 - 1, #7 = #6 - 1.
CREATE TABLE IMC (id INTEGER PRIMARY KEY, min REAL, max REAL, Commento TEXT);
INSERT INTO IMC VALUES (1, 0, 18.5, 'Sottopeso. Il tuo peso forma è tra #3 e #4 kg: per raggiungerlo dovresti aumentare di #1 kg.');
INSERT INTO IMC VALUES (2, 18.5, 25, 'Normopeso. Il tuo peso è nella norma: il tuo peso forma è tra #3 e #4 kg.');
INSERT INTO IMC VALUES (3, 25, 30, 'Sovrappeso. Il tuo peso forma è tra #3 e #4 kg: per raggiungerlo dovresti perdere #6 kg.');
INSERT INTO IMC VALUES (4, 30, 100, 'Obesità. Il tuo peso forma è tra #3 e #4 kg: dovresti perdere #6 kg, con l''aiuto del tuo medico.');

-- Healthy BMI range for ages 10 to 17: imc3 lower, imc4 upper bound; sesso as SESSO: 0 male, 1 female.
CREATE TABLE IMCRagazzi (id INTEGER PRIMARY KEY, eta INTEGER, sesso TEXT, imc3 REAL, imc4 REAL);
INSERT INTO IMCRagazzi VALUES (1, 10, '0', 14.2, 19.4);
INSERT INTO IMCRagazzi VALUES (2, 11, '0', 14.6, 20.2);
INSERT INTO IMCRagazzi VALUES (3, 12, '0', 15.1, 21.0);
INSERT INTO IMCRagazzi VALUES (4, 13, '0', 15.6, 21.8);
INSERT INTO IMCRagazzi VALUES (5, 14, '0', 16.2, 22.6);
INSERT INTO IMCRagazzi VALUES (6, 15, '0', 16.8, 23.4);
INSERT INTO IMCRagazzi VALUES (7, 16, '0', 17.3, 24.2);
INSERT INTO IMCRagazzi VALUES (8, 17, '0', 17.7, 24.9);
INSERT INTO IMCRagazzi VALUES (9, 10, '1', 14.0, 19.9);
INSERT INTO IMCRagazzi VALUES (10, 11, '1', 14.5, 20.9);
INSERT INTO IMCRagazzi VALUES (11, 12, '1', 15.1, 21.8);
INSERT INTO IMCRagazzi VALUES (12, 13, '1', 15.7, 22.6);
INSERT INTO IMCRagazzi VALUES (13, 14, '1', 16.2, 23.3);
INSERT INTO IMCRagazzi VALUES (14, 15, '1', 16.7, 23.9);
INSERT INTO IMCRagazzi VALUES (15, 16, '1', 17.0, 24.4);
INSERT INTO IMCRagazzi VALUES (16, 17, '1', 17.3, 24.7);

-- Body type by BMI (min <= IMC <= max) and waist/hip class (Classe 0: ratio under 1 for men, 0.8 for
-- women; 1: at or above it); somatotipo 1-6 picks the picture.
CREATE TABLE VitaFianchi (id INTEGER PRIMARY KEY, min REAL, max REAL, Classe INTEGER, somatotipo INTEGER, Commento TEXT);
INSERT INTO VitaFianchi VALUES (1, 0, 18.5, 0, 1, 'Sei sottopeso, con il grasso distribuito in modo equilibrato tra vita e fianchi.');
INSERT INTO VitaFianchi VALUES (2, 0, 18.5, 1, 2, 'Sei sottopeso, ma il grasso si concentra sul girovita.');
INSERT INTO VitaFianchi VALUES (3, 18.5, 25, 0, 3, 'Il tuo peso è nella norma e il grasso è distribuito in modo equilibrato tra vita e fianchi.');
INSERT INTO VitaFianchi VALUES (4, 18.5, 25, 1, 4, 'Il tuo peso è nella norma, ma il grasso si concentra sul girovita: conviene ridurlo.');
INSERT INTO VitaFianchi VALUES (5, 25, 100, 0, 5, 'Sei in sovrappeso, con il grasso soprattutto su fianchi e cosce.');
INSERT INTO VitaFianchi VALUES (6, 25, 100, 1, 6, 'Sei in sovrappeso e il grasso si concentra sul girovita: è la distribuzione più a rischio.');

-- Daily activities of the questionnaire, in the order shown (the screens keep minutes for 15 rows).
CREATE TABLE ATTIVITA (id INTEGER PRIMARY KEY, Ordine INTEGER, nome TEXT);
INSERT INTO ATTIVITA VALUES (1, 1, 'Dormire');
INSERT INTO ATTIVITA VALUES (2, 2, 'Stare seduti: TV, lettura, pasti');
INSERT INTO ATTIVITA VALUES (3, 3, 'Lavoro d''ufficio');
INSERT INTO ATTIVITA VALUES (4, 4, 'Guidare, viaggiare');
INSERT INTO ATTIVITA VALUES (5, 5, 'Stare in piedi: cucinare, fare la fila');
INSERT INTO ATTIVITA VALUES (6, 6, 'Faccende domestiche');
INSERT INTO ATTIVITA VALUES (7, 7, 'Camminare');
INSERT INTO ATTIVITA VALUES (8, 8, 'Lavoro manuale leggero');
INSERT INTO ATTIVITA VALUES (9, 9, 'Lavoro manuale pesante');
INSERT INTO ATTIVITA VALUES (10, 10, 'Corsa');
INSERT INTO ATTIVITA VALUES (11, 11, 'Bicicletta');
INSERT INTO ATTIVITA VALUES (12, 12, 'Nuoto');
INSERT INTO ATTIVITA VALUES (13, 13, 'Palestra');
INSERT INTO ATTIVITA VALUES (14, 14, 'Calcio');
INSERT INTO ATTIVITA VALUES (15, 15, 'Ballo');

-- Daily needs of vitamins and minerals by sex (M, F) and age in months: calcium, iron, zinc (mg),
-- B6, thiamine, riboflavin, niacin (mg), folate (mcg), C (mg), A (mcg), D (mcg), E (mg).
CREATE TABLE larn (id INTEGER PRIMARY KEY, sesso TEXT, minimo INTEGER, massimo INTEGER,
  CAL REAL, FER REAL, ZIN REAL, B6 REAL, TIA REAL, RIB REAL, NIA REAL, FOL REAL, C REAL, A REAL, D REAL, E REAL);
INSERT INTO larn VALUES (1, 'M', 120, 179, 1300, 10, 12, 1.2, 1.1, 1.3, 17, 350, 75, 700, 15, 11);
INSERT INTO larn VALUES (2, 'M', 180, 215, 1300, 13, 12, 1.3, 1.2, 1.6, 18, 400, 105, 750, 15, 13);
INSERT INTO larn VALUES (3, 'M', 216, 719, 1000, 10, 12, 1.3, 1.2, 1.6, 18, 400, 105, 700, 15, 13);
INSERT INTO larn VALUES (4, 'M', 720, 1500, 1200, 10, 12, 1.7, 1.2, 1.6, 18, 400, 105, 700, 20, 13);
INSERT INTO larn VALUES (5, 'F', 120, 179, 1300, 18, 9, 1.2, 1.0, 1.2, 17, 350, 70, 600, 15, 11);
INSERT INTO larn VALUES (6, 'F', 180, 215, 1200, 18, 9, 1.3, 1.1, 1.3, 18, 400, 85, 600, 15, 12);
INSERT INTO larn VALUES (7, 'F', 216, 719, 1000, 18, 9, 1.3, 1.1, 1.3, 18, 400, 85, 600, 15, 12);
INSERT INTO larn VALUES (8, 'F', 720, 1500, 1200, 10, 9, 1.5, 1.1, 1.3, 18, 400, 85, 600, 20, 12);

-- Protein need in g per kg of body weight, by sex and age in months.
CREATE TABLE proteine (id INTEGER PRIMARY KEY, sesso TEXT, minimo INTEGER, massimo INTEGER, fattore REAL);
INSERT INTO proteine VALUES (1, 'M', 120, 179, 0.97);
INSERT INTO proteine VALUES (2, 'M', 180, 215, 0.93);
INSERT INTO proteine VALUES (3, 'M', 216, 719, 0.9);
INSERT INTO proteine VALUES (4, 'M', 720, 1500, 1.1);
INSERT INTO proteine VALUES (5, 'F', 120, 179, 0.95);
INSERT INTO proteine VALUES (6, 'F', 180, 215, 0.9);
INSERT INTO proteine VALUES (7, 'F', 216, 719, 0.9);
INSERT INTO proteine VALUES (8, 'F', 720, 1500, 1.1);

-- Calorie counter: foods with kcal per 100 g (read by position: id, name, kcal).
CREATE TABLE Contacalorie (id INTEGER PRIMARY KEY, Alimento TEXT, Kcal REAL);
INSERT INTO Contacalorie VALUES (1, 'Mela', 52);
INSERT INTO Contacalorie VALUES (2, 'Banana', 89);
INSERT INTO Contacalorie VALUES (3, 'Arancia', 47);
INSERT INTO Contacalorie VALUES (7, 'Pomodori', 18);
INSERT INTO Contacalorie VALUES (9, 'Zucchine', 17);
INSERT INTO Contacalorie VALUES (15, 'Patate', 77);
INSERT INTO Contacalorie VALUES (16, 'Spinaci', 23);
INSERT INTO Contacalorie VALUES (30, 'Petto di pollo', 110);
INSERT INTO Contacalorie VALUES (33, 'Salmone', 185);
INSERT INTO Contacalorie VALUES (34, 'Merluzzo', 82);
INSERT INTO Contacalorie VALUES (50, 'Latte parzialmente scremato', 46);
INSERT INTO Contacalorie VALUES (51, 'Yogurt magro', 43);
INSERT INTO Contacalorie VALUES (53, 'Mozzarella', 253);
INSERT INTO Contacalorie VALUES (54, 'Parmigiano', 392);
INSERT INTO Contacalorie VALUES (55, 'Uova', 143);
INSERT INTO Contacalorie VALUES (61, 'Pane', 265);
INSERT INTO Contacalorie VALUES (65, 'Pasta', 353);
INSERT INTO Contacalorie VALUES (66, 'Riso', 358);
INSERT INTO Contacalorie VALUES (82, 'Ceci', 164);
INSERT INTO Contacalorie VALUES (90, 'Olio extravergine d''oliva', 824);
INSERT INTO Contacalorie VALUES (92, 'Miele', 304);
INSERT INTO Contacalorie VALUES (97, 'Cioccolato fondente', 546);

-- Calorie counter: activities with kcal per minute for a man (75 kg) and a woman (60 kg).
CREATE TABLE ContaAttivita (id INTEGER PRIMARY KEY, Attivita TEXT, Maschio REAL, Femmina REAL);
INSERT INTO ContaAttivita VALUES (4, 'Pulire la casa', 4.3, 3.5);
INSERT INTO ContaAttivita VALUES (6, 'Cucinare', 2.6, 2.1);
INSERT INTO ContaAttivita VALUES (7, 'Bicicletta (tempo libero)', 7.9, 6.3);
INSERT INTO ContaAttivita VALUES (9, 'Ballare', 6.6, 5.2);
INSERT INTO ContaAttivita VALUES (10, 'Calcio', 9.2, 7.3);
INSERT INTO ContaAttivita VALUES (11, 'Giardinaggio', 5.2, 4.2);
INSERT INTO ContaAttivita VALUES (13, 'Palestra (pesi)', 6.6, 5.2);
INSERT INTO ContaAttivita VALUES (19, 'Corsa (10 km/h)', 13.1, 10.5);
INSERT INTO ContaAttivita VALUES (21, 'Dormire', 1.2, 1.0);
INSERT INTO ContaAttivita VALUES (22, 'Nuoto', 9.2, 7.3);
INSERT INTO ContaAttivita VALUES (24, 'Tennis', 9.6, 7.7);
INSERT INTO ContaAttivita VALUES (26, 'Camminata lenta', 3.7, 2.9);
INSERT INTO ContaAttivita VALUES (27, 'Camminata veloce', 5.6, 4.5);
INSERT INTO ContaAttivita VALUES (28, 'Guardare la TV', 1.7, 1.4);
INSERT INTO ContaAttivita VALUES (29, 'Yoga', 3.3, 2.6);

-- Dishes (codice_ricetta = the server's recipe id) by category; name is the name searched and sorted
-- by C09 and Pro_Kcal, nome the one shown (and searched by MotoreActivity): the same text.
CREATE TABLE v3_piatti (codice_ricetta INTEGER, nome TEXT, name TEXT, categoria TEXT);
INSERT INTO v3_piatti VALUES (2, 'Yogurt con fiocchi d''avena e mela', 'Yogurt con fiocchi d''avena e mela', 'Colazione');
INSERT INTO v3_piatti VALUES (3, 'Pane integrale con ricotta e miele', 'Pane integrale con ricotta e miele', 'Colazione');
INSERT INTO v3_piatti VALUES (10, 'Una mela', 'Una mela', 'Spuntino');
INSERT INTO v3_piatti VALUES (11, 'Yogurt magro', 'Yogurt magro', 'Spuntino');
INSERT INTO v3_piatti VALUES (20, 'Pasta al pomodoro e basilico', 'Pasta al pomodoro e basilico', 'Pranzo');
INSERT INTO v3_piatti VALUES (21, 'Risotto alle zucchine', 'Risotto alle zucchine', 'Pranzo');
INSERT INTO v3_piatti VALUES (23, 'Pasta e fagioli', 'Pasta e fagioli', 'Pranzo');
INSERT INTO v3_piatti VALUES (24, 'Salmone al forno con patate', 'Salmone al forno con patate', 'Pranzo');
INSERT INTO v3_piatti VALUES (40, 'Merluzzo al forno con fagiolini', 'Merluzzo al forno con fagiolini', 'Cena');
INSERT INTO v3_piatti VALUES (41, 'Minestrone con parmigiano', 'Minestrone con parmigiano', 'Cena');
INSERT INTO v3_piatti VALUES (43, 'Frittata di zucchine', 'Frittata di zucchine', 'Cena');
INSERT INTO v3_piatti VALUES (48, 'Caprese con pane', 'Caprese con pane', 'Cena');

-- Ingredients of each dish (codice) with the quantity for each diet level of 1100-2500 kcal a day
-- (the portion of a 1500 kcal diet scaled to the level).
CREATE TABLE v3_ricette (codice INTEGER, ricetta TEXT, ingrediente TEXT, unita TEXT,
  kcal1100 INTEGER, kcal1200 INTEGER, kcal1300 INTEGER, kcal1400 INTEGER, kcal1500 INTEGER, kcal1600 INTEGER, kcal1700 INTEGER, kcal1800 INTEGER, kcal1900 INTEGER, kcal2000 INTEGER, kcal2100 INTEGER, kcal2200 INTEGER, kcal2300 INTEGER, kcal2400 INTEGER, kcal2500 INTEGER);
INSERT INTO v3_ricette VALUES (2, 'Yogurt con fiocchi d''avena e mela', 'Yogurt magro', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (2, 'Yogurt con fiocchi d''avena e mela', 'Fiocchi d''avena', 'g', 20, 25, 25, 30, 30, 30, 35, 35, 40, 40, 40, 45, 45, 50, 50);
INSERT INTO v3_ricette VALUES (2, 'Yogurt con fiocchi d''avena e mela', 'Mela', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (3, 'Pane integrale con ricotta e miele', 'Pane integrale', 'g', 45, 50, 50, 55, 60, 65, 70, 70, 75, 80, 85, 90, 90, 95, 100);
INSERT INTO v3_ricette VALUES (3, 'Pane integrale con ricotta e miele', 'Ricotta', 'g', 35, 40, 45, 45, 50, 55, 55, 60, 65, 65, 70, 75, 75, 80, 85);
INSERT INTO v3_ricette VALUES (3, 'Pane integrale con ricotta e miele', 'Miele', 'g', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (10, 'Una mela', 'Mela', 'g', 130, 145, 155, 170, 180, 190, 205, 215, 230, 240, 250, 265, 275, 290, 300);
INSERT INTO v3_ricette VALUES (11, 'Yogurt magro', 'Yogurt magro', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (20, 'Pasta al pomodoro e basilico', 'Pasta', 'g', 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 125, 130, 135);
INSERT INTO v3_ricette VALUES (20, 'Pasta al pomodoro e basilico', 'Passata di pomodoro', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (20, 'Pasta al pomodoro e basilico', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (20, 'Pasta al pomodoro e basilico', 'Parmigiano', 'g', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (20, 'Pasta al pomodoro e basilico', 'Basilico', 'g', 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 10, 10, 10);
INSERT INTO v3_ricette VALUES (21, 'Risotto alle zucchine', 'Riso', 'g', 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 125, 130, 135);
INSERT INTO v3_ricette VALUES (21, 'Risotto alle zucchine', 'Zucchine', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (21, 'Risotto alle zucchine', 'Brodo vegetale', 'ml', 220, 240, 260, 280, 300, 320, 340, 360, 380, 400, 420, 440, 460, 480, 500);
INSERT INTO v3_ricette VALUES (21, 'Risotto alle zucchine', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (21, 'Risotto alle zucchine', 'Parmigiano', 'g', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (23, 'Pasta e fagioli', 'Pasta', 'g', 45, 50, 50, 55, 60, 65, 70, 70, 75, 80, 85, 90, 90, 95, 100);
INSERT INTO v3_ricette VALUES (23, 'Pasta e fagioli', 'Fagioli borlotti', 'g', 90, 95, 105, 110, 120, 130, 135, 145, 150, 160, 170, 175, 185, 190, 200);
INSERT INTO v3_ricette VALUES (23, 'Pasta e fagioli', 'Sedano', 'g', 20, 25, 25, 30, 30, 30, 35, 35, 40, 40, 40, 45, 45, 50, 50);
INSERT INTO v3_ricette VALUES (23, 'Pasta e fagioli', 'Carote', 'g', 20, 25, 25, 30, 30, 30, 35, 35, 40, 40, 40, 45, 45, 50, 50);
INSERT INTO v3_ricette VALUES (23, 'Pasta e fagioli', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (24, 'Salmone al forno con patate', 'Salmone', 'g', 90, 95, 105, 110, 120, 130, 135, 145, 150, 160, 170, 175, 185, 190, 200);
INSERT INTO v3_ricette VALUES (24, 'Salmone al forno con patate', 'Patate', 'g', 145, 160, 175, 185, 200, 215, 225, 240, 255, 265, 280, 295, 305, 320, 335);
INSERT INTO v3_ricette VALUES (24, 'Salmone al forno con patate', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (40, 'Merluzzo al forno con fagiolini', 'Merluzzo', 'g', 145, 160, 175, 185, 200, 215, 225, 240, 255, 265, 280, 295, 305, 320, 335);
INSERT INTO v3_ricette VALUES (40, 'Merluzzo al forno con fagiolini', 'Fagiolini', 'g', 145, 160, 175, 185, 200, 215, 225, 240, 255, 265, 280, 295, 305, 320, 335);
INSERT INTO v3_ricette VALUES (40, 'Merluzzo al forno con fagiolini', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (40, 'Merluzzo al forno con fagiolini', 'Pane', 'g', 30, 30, 35, 35, 40, 45, 45, 50, 50, 55, 55, 60, 60, 65, 65);
INSERT INTO v3_ricette VALUES (41, 'Minestrone con parmigiano', 'Verdure miste', 'g', 220, 240, 260, 280, 300, 320, 340, 360, 380, 400, 420, 440, 460, 480, 500);
INSERT INTO v3_ricette VALUES (41, 'Minestrone con parmigiano', 'Pastina', 'g', 20, 25, 25, 30, 30, 30, 35, 35, 40, 40, 40, 45, 45, 50, 50);
INSERT INTO v3_ricette VALUES (41, 'Minestrone con parmigiano', 'Parmigiano', 'g', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (41, 'Minestrone con parmigiano', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (43, 'Frittata di zucchine', 'Uova', 'g', 90, 95, 105, 110, 120, 130, 135, 145, 150, 160, 170, 175, 185, 190, 200);
INSERT INTO v3_ricette VALUES (43, 'Frittata di zucchine', 'Zucchine', 'g', 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250);
INSERT INTO v3_ricette VALUES (43, 'Frittata di zucchine', 'Olio extravergine d''oliva', 'ml', 5, 10, 10, 10, 10, 10, 10, 10, 15, 15, 15, 15, 15, 15, 15);
INSERT INTO v3_ricette VALUES (43, 'Frittata di zucchine', 'Pane', 'g', 30, 30, 35, 35, 40, 45, 45, 50, 50, 55, 55, 60, 60, 65, 65);
INSERT INTO v3_ricette VALUES (48, 'Caprese con pane', 'Mozzarella', 'g', 75, 80, 85, 95, 100, 105, 115, 120, 125, 135, 140, 145, 155, 160, 165);
INSERT INTO v3_ricette VALUES (48, 'Caprese con pane', 'Pomodori', 'g', 145, 160, 175, 185, 200, 215, 225, 240, 255, 265, 280, 295, 305, 320, 335);
INSERT INTO v3_ricette VALUES (48, 'Caprese con pane', 'Basilico', 'g', 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 10, 10, 10);
INSERT INTO v3_ricette VALUES (48, 'Caprese con pane', 'Olio extravergine d''oliva', 'ml', 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 10, 10, 10);
INSERT INTO v3_ricette VALUES (48, 'Caprese con pane', 'Pane', 'g', 30, 30, 35, 35, 40, 45, 45, 50, 50, 55, 55, 60, 60, 65, 65);

-- Substitutes of a dish at a portion size (Quantita a-f): up to 7 pairs of a dish code and the ricette
-- column of its quantities; "0" leaves a pair empty.
CREATE TABLE sostituzioni (id INTEGER PRIMARY KEY, codice_ricetta INTEGER, Quantita TEXT, nome TEXT,
  ricetta1 TEXT, qta1 TEXT, ricetta2 TEXT, qta2 TEXT, ricetta3 TEXT, qta3 TEXT, ricetta4 TEXT, qta4 TEXT, ricetta5 TEXT, qta5 TEXT, ricetta6 TEXT, qta6 TEXT, ricetta7 TEXT, qta7 TEXT);
INSERT INTO sostituzioni VALUES (1, 20, 'a', 'Pasta al pomodoro e basilico', '21', 'a', '23', 'a', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0');
INSERT INTO sostituzioni VALUES (2, 20, 'b', 'Pasta al pomodoro e basilico', '21', 'b', '23', 'b', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0');

-- Dishes of the substitutes: a row with Nome_Ricetta starts a dish, the rows after it add its
-- ingredients; a-f the quantity at each portion size.
CREATE TABLE ricette (id INTEGER PRIMARY KEY, codice_ricetta INTEGER, Nome_Ricetta TEXT, Ingrediente TEXT,
  a TEXT, b TEXT, c TEXT, d TEXT, e TEXT, f TEXT);
INSERT INTO ricette VALUES (1, 21, 'Risotto alle zucchine', 'Riso', '60 g', '80 g', '100 g', '120 g', '140 g', '160 g');
INSERT INTO ricette VALUES (2, 21, NULL, 'Zucchine', '110 g', '150 g', '190 g', '225 g', '260 g', '300 g');
INSERT INTO ricette VALUES (3, 21, NULL, 'Brodo vegetale', '225 ml', '300 ml', '375 ml', '450 ml', '525 ml', '600 ml');
INSERT INTO ricette VALUES (4, 21, NULL, 'Olio extravergine d''oliva', '10 ml', '10 ml', '10 ml', '15 ml', '20 ml', '20 ml');
INSERT INTO ricette VALUES (5, 21, NULL, 'Parmigiano', '10 g', '10 g', '10 g', '15 g', '20 g', '20 g');
INSERT INTO ricette VALUES (6, 23, 'Pasta e fagioli', 'Pasta', '45 g', '60 g', '75 g', '90 g', '105 g', '120 g');
INSERT INTO ricette VALUES (7, 23, NULL, 'Fagioli borlotti', '90 g', '120 g', '150 g', '180 g', '210 g', '240 g');
INSERT INTO ricette VALUES (8, 23, NULL, 'Sedano', '20 g', '30 g', '40 g', '45 g', '50 g', '60 g');
INSERT INTO ricette VALUES (9, 23, NULL, 'Carote', '20 g', '30 g', '40 g', '45 g', '50 g', '60 g');
INSERT INTO ricette VALUES (10, 23, NULL, 'Olio extravergine d''oliva', '10 ml', '10 ml', '10 ml', '15 ml', '20 ml', '20 ml');
